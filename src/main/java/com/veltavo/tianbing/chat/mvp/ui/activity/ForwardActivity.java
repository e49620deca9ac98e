/*
 * Lets the user pick recent chats, friends or groups and send one item to each of them: an
 * existing chat message, a feed, or a group card. The message and its source conversation reach
 * the screen through the static ForwardUtils holder; the intent carries only the share type and
 * ids. initData fills the default list from local JMessage conversations and asks the presenter
 * for friends and groups, which come back through provideFriendList and provideGroupList to feed
 * the search. The finish button either forwards the message directly with JMessageClient or asks
 * the presenter to share, whose answer arrives in shareResult. The screen closes from
 * conversationPush or from a send callback.
 */
package com.veltavo.tianbing.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.app.utils.other.StringUtils;
import com.veltavo.tianbing.chat.di.component.DaggerForwardComponent;
import com.veltavo.tianbing.chat.mvp.contract.ForwardContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardResultEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SendMessageEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.presenter.ForwardPresenter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ForwardAdapter;
import com.veltavo.tianbing.chat.mvp.ui.adapter.SelectedForwardAdapter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SendMsgCompleteListener;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.widget.MaxWidthLayoutManager;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.utils.ForwardUtils;
import com.veltavo.tianbing.utils.Lists;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class ForwardActivity extends BaseMvpActivity<ForwardPresenter> implements ForwardContract.View {

	/**
	 * Intent extra keys. FORWARD_TYPE holds a ForwardType value, and FEED_ID and GROUP_ID are read
	 * back only in the matching finish branch.
	 */
	private static final String FORWARD_TYPE = "type";
	private static final String FEED_ID = "feedId";
	private static final String GROUP_ID = "groupId";
	@BindView(R.id.empty_img)
	ImageView emptyImg;
	@BindView(R.id.empty_string)
	TextView emptyString;
	@BindView(R.id.action_button)
	View retryView;
	/**
	 * Targets picked so far. The same list instance is given to both adapters, so a change made
	 * through either adapter shows up in both.
	 */
	List<ForwardEntity>             mSelectedConversation = new ArrayList<>();
	@BindView(R.id.cancel)
	TextView                        mCancelBtn;
	@BindView(R.id.title)
	TextView                        title;
	@BindView(R.id.finish)
	TextView                        mFinishBtn;
	@BindView(R.id.recycler_view)
	RecyclerView                    mRecyclerView;
	@BindView(R.id.selected_recycler_view)
	RecyclerView                    mSelectedRv;
	@BindView(R.id.empty_container)
	ViewGroup                       mEmptyContainer;
	@BindView(R.id.root_view)
	RelativeLayout                  mRootView;
	@BindView(R.id.create_group_search)
	EditText                        mSearchEt;
	@BindView(R.id.tv_desc)
	TextView                        tvDesc;
	private ForwardAdapter mAdapter;
	private SelectedForwardAdapter  mSelectedAdapter;
	/**
	 * Recent conversations shown when the search box is empty; resetList restores this list.
	 */
	private List<ForwardEntity>     mData                 = new ArrayList<>();
	/**
	 * Search pool of group entries (type 1) and friend entries (type 2), filled only by the
	 * presenter callbacks.
	 */
	private List<ForwardEntity>     mFriendList           = new ArrayList<>();
	private MaxWidthLayoutManager   mLinearLayoutManager;
	private Message message;

	Conversation conversation;
	private int forwardType;
	/**
	 * Debounce state for the search box; only the most recently scheduled task may run.
	 */
	private TimerTask mActionTask;
	private Timer mActionTimer;
	private HUDTool mAnimHUD;

	/**
	 * The message and conversation go through the ForwardUtils statics rather than the intent, so
	 * initData must read them in the same process; onDestroy clears them.
	 */
	public static void start(Context context, Message message, Conversation conv) {
		ForwardUtils.setMessage(message);
		ForwardUtils.setConversation(conv);
		Router.newIntent(context)
				.to(ForwardActivity.class)
				.putInt(FORWARD_TYPE, ForwardType.message)
				.launch();
	}

	/**
	 * An empty feedId selects ForwardType.group, otherwise ForwardType.feed; groupId is still put
	 * in both cases.
	 */
	public static void start(Context context, String feedId, String groupId, Conversation conv) {

		if(conv != null) {
			ForwardUtils.setConversation(conv);
		}
		Router.newIntent(context)
				.to(ForwardActivity.class)
				.putString(FEED_ID, feedId)
				.putString(GROUP_ID, groupId)
				.putInt(FORWARD_TYPE, TextUtils.isEmpty(feedId)? ForwardType.group : ForwardType.feed)
				.launch();
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerForwardComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_forward;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// A missing extra falls back to the message type.
		forwardType = getIntent().getIntExtra(FORWARD_TYPE, ForwardType.message);
		message = ForwardUtils.getMessage();
		conversation = ForwardUtils.getConversation();

		title.setText("发送给");
		mAdapter = new ForwardAdapter(mData);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);

		showLoading();
		// Friend and group lists load through the presenter and fill mFriendList only when its
		// callbacks arrive, so searching before then returns early.
		if(mPresenter != null) {
			mPresenter.localFriends();
			mPresenter.localGroups();
		}
		// Builds mData as type 0 entries that already carry their Conversation. Single chats are
		// kept only when a local record exists with relation "both" and a latest message; every
		// other type needs just a latest message.
		List<Conversation> conversationList = JMessageClient.getConversationList();
		for (int i = 0; i < conversationList.size(); i++) {
			if (conversationList.get(i).getType().equals(ConversationType.single)) {
				// feedback and system accounts are not forward targets
				if (!conversationList.get(i).getTargetId().equals("feedback_Android") &&
						!conversationList.get(i).getTargetId().equals("10000")) {
					SingleChatDetailDbEntity singleChatDetailDbEntity = SingleChatInfoDbManager.getInstance()
							.search(conversationList.get(i).getTargetId());
					if (singleChatDetailDbEntity != null) {
						if (TextUtils.equals(singleChatDetailDbEntity.getRelation(), "both") && conversationList.get(i)
								.getLatestMessage() != null) {
							ForwardEntity forwardEntity = new ForwardEntity();
							forwardEntity.setType(0);
							forwardEntity.setConversations(conversationList.get(i));
							mData.add(forwardEntity);
						}
					}
				}
			} else {
				if (conversationList.get(i).getLatestMessage() != null) {
					ForwardEntity forwardEntity = new ForwardEntity();
					forwardEntity.setType(0);
					forwardEntity.setConversations(conversationList.get(i));
					mData.add(forwardEntity);
				}
			}
		}
		// The scan above is synchronous, so the loading HUD is hidden straight away.
		hideLoading();
		mAdapter.setmSelected(mSelectedConversation);

		// With no recent chats, the empty view is shown without a retry button.
		if (!Lists.isEmpty(mData)) {
			mAdapter.notifyDataSetChanged();
		} else {
			mEmptyContainer.setVisibility(View.VISIBLE);
			emptyImg.setImageResource(R.drawable.null_pic_kong);
			emptyString.setText("暂无聊天");
			retryView.setVisibility(View.GONE);
		}

		RxClick.click(mCancelBtn, o -> finish());
		RxClick.click(mFinishBtn, o -> {
			// Only the message type sends from here; feed and group ask the presenter and continue
			// in shareResult.
			switch (forwardType) {
				case ForwardType.message:
					// With nothing selected, no presenter or no message, the tap does nothing.
					if (Lists.isEmpty(mSelectedConversation) || mPresenter == null || message == null) {
						return;
					}
					showLoading();
					try {
						for (int i = 0; i < mSelectedConversation.size(); i++) {
							// Type 1 and type 2 entries come from search and get a Conversation
							// built here; type 0 entries already carry one.
							if (mSelectedConversation.get(i).getType() == 1) {
								if (mSelectedConversation.get(i).getListsBean() == null) {
									// A group entry without data is not sent, but conversationPush
									// still receives its index so the screen can close if it is
									// the last entry.
									conversationPush(i);
									continue;
								}
								mSelectedConversation.get(i).setConversations(Conversation.createGroupConversation(StringUtils.getLong(
										mSelectedConversation.get(i).getListsBean().getGroupid())));
							} else if (mSelectedConversation.get(i).getType() == 2
									&& mSelectedConversation.get(i).getUserIndexListEntities() != null
									&& !TextUtils.isEmpty(mSelectedConversation.get(i).getUserIndexListEntities().getSweetid())) {
								// A friend is sent to only if a local single-chat record exists
								// for its id; that record supplies the target id.
								SingleChatDetailDbEntity singleChatDetailDbEntity = SingleChatInfoDbManager.getInstance()
										.search(mSelectedConversation.get(i).getUserIndexListEntities().getSweetid(), true);
								if (singleChatDetailDbEntity == null) {
									conversationPush(i);
									continue;
								}
								mSelectedConversation.get(i).setConversations(Conversation.createSingleConversation(
										singleChatDetailDbEntity.getTargetId(),
										"YOUR_JMESSAGE_APP_KEY"));
							}
							// The index is captured so the async callback reads the same entry.
							final int finalIndex = i;
							JMessageClient.forwardMessage(message, mSelectedConversation.get(i).getConversations(), ChatUtils
									.createSendOption(), new RequestCallback<Message>() {
								@Override
								public void gotResult(int status, String desc, Message retMsg) {
									// msgEntity stays null when no message comes back or no local
									// record exists; the presenter still gets the index and
									// status.
									SendMessageEntity msgEntity = null;
									if (retMsg != null) {
										if (mSelectedConversation.get(finalIndex).getConversations().getType()
												== ConversationType.group) {
											long groupId = ((GroupInfo)mSelectedConversation.get(finalIndex).getConversations()
													.getTargetInfo()).getGroupID();
											GroupChatDetailDbEntity groupChatDetailDbEntity = GroupChatInfoDbManager.getInstance()
													.search(groupId + "");
											if (groupChatDetailDbEntity != null) {
												msgEntity = ChatUtils.createMsgEntity(new MyMessage(retMsg),
														mSelectedConversation.get(finalIndex).getConversations(), groupId + "",
														groupChatDetailDbEntity.getName());
											}
										} else {
											String username = ((UserInfo)mSelectedConversation.get(finalIndex).getConversations()
													.getTargetInfo()).getUserName();
											SingleChatDetailDbEntity singleChatDetailDbEntity = SingleChatInfoDbManager.getInstance()
													.search(username, false);
											if (singleChatDetailDbEntity != null) {
												msgEntity = ChatUtils.createMsgEntity(new MyMessage(retMsg),
														mSelectedConversation.get(finalIndex).getConversations(), singleChatDetailDbEntity
																.getToSweetId(), "");
											}
										}
									}
									mPresenter.conversationPush(msgEntity, finalIndex, status);
									// When the forward succeeds (status 0) into the conversation
									// the user came from, the returned message is posted under the
									// "message" tag so that chat can show it.
									if (conversation != null && status == 0 && TextUtils.equals(
											conversation.getTargetId(),
											mSelectedConversation.get(finalIndex).getConversations().getTargetId())) {
										EventBus.getDefault()
												.post(retMsg, "message");
									}
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case ForwardType.feed:
					if (mPresenter != null) {
						mPresenter.shareFeed(getIntent().getStringExtra(FEED_ID));
					}
					break;
				case ForwardType.group:
					if (mPresenter != null) {
						mPresenter.shareGroup(getIntent().getStringExtra(GROUP_ID));
					}
					break;
			}
		});

		mSelectedAdapter = new SelectedForwardAdapter(mSelectedConversation);
		// The chip row is capped at 60% of the screen width, for example 1080 * 6 / 10 = 648 px.
		mLinearLayoutManager = new MaxWidthLayoutManager(this, LinearLayoutManager.HORIZONTAL, false, getScreenWidth()*6/10);
		mSelectedRv.setLayoutManager(mLinearLayoutManager);
		mSelectedRv.setAdapter(mSelectedAdapter);

		setOnClickListener();

		// Search, done, go and send actions or an Enter key-down all start a search. A blank
		// keyword restores the recent list at once, and any other keyword is debounced. Returning
		// true consumes the event.
		mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| actionId == EditorInfo.IME_ACTION_DONE
					|| actionId == EditorInfo.IME_ACTION_GO
					|| actionId == EditorInfo.IME_ACTION_SEND
					|| (event != null
					&& KeyEvent.KEYCODE_ENTER == event.getKeyCode()
					&& KeyEvent.ACTION_DOWN == event.getAction())) {
				String keyword = mSearchEt.getText().toString().trim();
				if (TextUtils.isEmpty(keyword)) {
					resetList();
				} else {
					actionDelay(keyword);
				}
			}
			return true;
		});

		mSearchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only clearing the box reacts here; typing text alone starts no search until an
				// action key is pressed.
				if (TextUtils.isEmpty(s)) {
					resetList();
					tvDesc.setText("最近聊天");
				}
			}
		});
	}

	private void setOnClickListener() {

		// Tapping a chip removes it, then both lists refresh and the finish button's selected
		// state follows whether anything is left.
		mSelectedAdapter.setOnItemClickListener((adapter, view, position) -> {
			ForwardEntity ConversationItem = mSelectedAdapter.getItem(position);
			if (ConversationItem == null) {
				return;
			}
			mSelectedConversation.remove(ConversationItem);
			mSelectedAdapter.notifyDataSetChanged();

			mAdapter.setmSelected(mSelectedConversation);
			mAdapter.notifyDataSetChanged();

			mFinishBtn.setSelected(mSelectedConversation.size() != 0);
		});

		// The listener does not add to the list itself; it refreshes the chips, scrolls to the
		// newest one and updates the finish button.
		mAdapter.setSelectListener(new ForwardAdapter.OnSelectListener() {
			@Override
			public void onSelect(List<ForwardEntity> selected) {
				mSelectedAdapter.notifyDataSetChanged();
				mLinearLayoutManager.scrollToPosition(mSelectedConversation.size() - 1);

				mFinishBtn.setSelected(mSelectedConversation.size() != 0);
			}
		});
	}

	/**
	 * Runs search one second after the last action key, on the UI thread through runOnUiThread,
	 * because Timer tasks run on a background thread.
	 */
	private void actionDelay(final String keyword) {

		mActionTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(() -> search(keyword));
			}
		};

		// Cancelling the older Timer drops its pending task, so two quick searches within 1000 ms
		// run only the second keyword.
		if (mActionTimer != null) {
			mActionTimer.cancel();
			mActionTimer = null;
		}
		mActionTimer = new Timer();
		mActionTimer.schedule(mActionTask, 1000);
	}

	/**
	 * Cancelling here releases the finished Timer's thread.
	 */
	private void search(String keyword) {
		if (mActionTimer != null) {
			mActionTimer.cancel();
			mActionTimer = null;
		}
		List<ForwardEntity> entities;
		// With no friends or groups loaded yet, the current list stays as it is.
		if (Lists.isEmpty(mFriendList)) {
			return;
		}
		showLoading();
		entities = ChatUtils.searchConversation(mFriendList, keyword);
		hideLoading();
		// Results replace the adapter data and the header switches to the friends-and-groups
		// label; no match hides the list and shows the empty view without retry.
		if (entities.size() != 0) {
			mRecyclerView.setVisibility(View.VISIBLE);
			mEmptyContainer.setVisibility(View.GONE);
			mAdapter.setNewData(entities);
			mAdapter.notifyDataSetChanged();
			tvDesc.setText("好友&群");
		} else {
			mRecyclerView.setVisibility(View.GONE);
			emptyImg.setImageResource(R.drawable.null_pic_brid);
			emptyString.setText("暂无搜索结果");
			retryView.setVisibility(View.GONE);
			mEmptyContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Also cancels any pending search so a delayed task cannot overwrite the restored list. If
	 * mData is empty, the views are left as they are.
	 */
	private void resetList() {
		if (mActionTimer != null) {
			mActionTimer.cancel();
			mActionTimer = null;
		}
		if (Lists.isEmpty(mData)) {
			return;
		}
		mRecyclerView.setVisibility(View.VISIBLE);
		mAdapter.setNewData(mData);
		mAdapter.notifyDataSetChanged();
		mEmptyContainer.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		// The HUD is created lazily and reused for every later show and hide.
		if (mAnimHUD == null) {
			mAnimHUD = new HUDTool();
		}
		mAnimHUD.showAnim(this, 0, false);
	}

	@Override
	public void hideLoading() {
		if (mAnimHUD != null) {
			mAnimHUD.dismissHUD();
		}
	}

	/**
	 * 是这个页面显示消息
	 *
	 * @param message
	 */
	@Override
	public void showMessage(String message) {
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	/**
	 * 跳转页面
	 *
	 * @param intent
	 */
	@Override
	public void launchActivity(Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	/**
	 * 杀死自己
	 */
	@Override
	public void killMyself() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops any pending search so it cannot run after the screen is gone, then clears the
		// static forward state.
		if(mActionTimer != null) {
			mActionTimer.cancel();
			mActionTimer = null;
		}
		ForwardUtils.clear();
		super.onDestroy();
	}

	@Override
	protected boolean isOpenEyeModel() {
		return SharedPref.getInstance(this).getBoolean(Constants.EYESHIELD_MODE);
	}

	/*转发分享结果*/
	@Override
	public void shareResult(ForwardResultEntity entity) {

		// Sends only when the result has data, ec is 0 and msg_info is not empty; otherwise
		// nothing happens and the screen stays open.
		if(entity != null && entity.getData() != null && entity.getEc() == 0 && !TextUtils.isEmpty(entity.getData().getMsg_info())) {

			try {
				// Resolves a Conversation for each entry the same way the message branch does, but
				// entries that cannot be resolved are skipped silently.
				for (ForwardEntity conv : mSelectedConversation) {
					if(conv.getType() == 1) {
						if (conv.getListsBean() == null) {
							continue;
						}
						conv.setConversations(Conversation.createGroupConversation(StringUtils.getLong(
								conv.getListsBean().getGroupid())));
					} else if(conv.getType() == 2 && conv.getUserIndexListEntities() != null
							&& !TextUtils.isEmpty(conv.getUserIndexListEntities().getSweetid())) {
						SingleChatDetailDbEntity singleChatDetailDbEntity = SingleChatInfoDbManager.getInstance()
								.search(conv.getUserIndexListEntities().getSweetid(), true);
						if (singleChatDetailDbEntity == null) {
							continue;
						}
						conv.setConversations(Conversation.createSingleConversation(
								singleChatDetailDbEntity.getTargetId(),
								"YOUR_JMESSAGE_APP_KEY"));
					}
					if (conv.getConversations() != null) {
						// The shared payload travels as a custom message whose "custom" string
						// value is msg_info.
						CustomContent customContent = new CustomContent();
						customContent.setStringValue("custom", entity.getData().getMsg_info());
						Message message = conv.getConversations().createSendMessage(customContent);
						SendMessageEntity msgEntity = null;
						if (conv.getConversations().getType() == ConversationType.group) {
							long groupId = ((GroupInfo)conv.getConversations().getTargetInfo()).getGroupID();
							GroupChatDetailDbEntity groupChatDetailDbEntity = GroupChatInfoDbManager.getInstance()
									.search(groupId + "");
							if(groupChatDetailDbEntity != null) {
								msgEntity = ChatUtils.createMsgEntity(new MyMessage(message),
										conv.getConversations(), groupId+"", groupChatDetailDbEntity.getName());
							}
						} else {
							String targetId = ((UserInfo)conv.getConversations().getTargetInfo()).getUserName();
							SingleChatDetailDbEntity singleChatDetailDbEntity = SingleChatInfoDbManager.getInstance().search(
									targetId, false);
							if(singleChatDetailDbEntity != null) {
								msgEntity = ChatUtils.createMsgEntity(new MyMessage(message), conv.getConversations(),
										singleChatDetailDbEntity.getToSweetId(), singleChatDetailDbEntity.getName());
							}
						}
						// When a group card goes into the conversation the user came from, the new
						// message is kept in the field so the callback can post it.
						if (forwardType == ForwardType.group && conversation != null && TextUtils.equals(
								conversation.getTargetId(), conv.getConversations().getTargetId())) {
							this.message = message;
						}

						// The wrapper receives msgEntity, which is null when no local group or
						// chat record exists, and the inner callback does the posting and closing.
						message.setOnSendCompleteCallback(new SendMsgCompleteListener(msgEntity, new BasicCallback() {
							@Override
							public void gotResult(int i, String s) {
								if (forwardType == ForwardType.group && conversation != null && i == 0 && TextUtils.equals(
										conversation.getTargetId(), conv.getConversations().getTargetId())) {
									EventBus.getDefault()
											.post(ForwardActivity.this.message, "message");
								}

								// The screen closes when the callback for the last selected entry
								// fires. indexOf finds the first equal entry in the list.
								if(mSelectedConversation.indexOf(conv) == mSelectedConversation.size() - 1) {
									killMyself();
								}
							}
						}));
						JMessageClient.sendMessage(message, ChatUtils.createSendOption());
					}
				}

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void conversationPush(int index) {
		// Only the last index closes the screen and clears the holder, for example index 2 of a
		// three-entry selection.
		if (index == mSelectedConversation.size() - 1) {
			hideLoading();
			ForwardUtils.setMessage(null);
			ForwardUtils.setConversation(null);
			killMyself();
		}
	}

	@Override
	public void provideGroupList(List<PersonalGroupListEntity.ListsBean> news) {
		// Group results are appended to the search pool as type 1 entries.
		for (int i = 0; i < news.size(); i++) {
			ForwardEntity forwardEntity = new ForwardEntity();
			forwardEntity.setType(1);
			forwardEntity.setListsBean(news.get(i));
			mFriendList.add(forwardEntity);
		}
	}

	@Override
	public void provideFriendList(List<UserIndexEntity> users) {
		// Collects the friend ids as a comma-separated string, for example "a,b,c" for three
		// users, and passes it to the presenter for details.
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < users.size(); i++) {
			if(i > 0) {
				ids.append(",");
			}
			ids.append(users.get(i).getSweetid());
			ForwardEntity forwardEntity = new ForwardEntity();
			forwardEntity.setType(2);
			forwardEntity.setUserIndexListEntities(users.get(i));
			mFriendList.add(forwardEntity);
		}
		if(mPresenter != null) {
			mPresenter.getConvUserDetail(ids.toString());
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.translate_nothing, R.anim.translate_center_to_bottom);
	}

	/**
	 * The int values are stored in the FORWARD_TYPE extra and used as switch cases in the finish
	 * handler; the annotation type only groups them.
	 */
	public @interface ForwardType {
		int message = 101;
		int feed = 102;
		int group = 103;
	}
}
