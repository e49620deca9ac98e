/*
 * Extends the app-compat text field so that @-mentions behave as single units. Each text change
 * rescans the content with the registered tag patterns, colors the matches found in mNameLists and
 * rebuilds the list of mention ranges. Selection changes and the wrapped input connection read
 * those ranges to push the caret out of a mention, and to make the first backspace select a whole
 * mention and the second delete it; the two paths coordinate through mIsSelected and
 * mLastSelectedRange. Users added with their names drive getFormatMentionStr, which rewrites each
 * known mention into bracketed markup, and a watcher reports single typed tag characters to the
 * listener.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 可@某人的EditText
 */
public class MentionEditText extends AppCompatEditText {

    /**
     * 默认的@
     */
    public static final String DEFAULT_METION_TAG = "@";

    /**
     * 默认的正则
     */
    public static final String DEFAULT_MENTION_PATTERN = "@[\\u4e00-\\u9fa5\\w\\-]+ ";

    /**
     * 默认@字体颜色
     */
    public static final int DEFAULT_METION_TEXT_COLOR = R.color.pink_b1;

    /**
     * 正则匹配集合
     */
    private Map<String, Pattern> mPatternMap = new HashMap<>();

    /**
     * 昵称列表
     */
    private List<String> mNameLists = new ArrayList<>();

    /**
     * 用户列表
     */
    private List<UserIndexEntity> mUserLists = new ArrayList<>();

    /**
     * @的范围
     */
    private List<Range> mRangeArrayList;

    /**
     * 最近选中的范围
     */
    private Range mLastSelectedRange;

    /**
     * 输入@字符时触发的接口
     */
    private OnMentionInputListener mOnMentionInputListener;

    /**
     * 是否已被选中
     */
    private boolean mIsSelected;

    /**
     * 设置文本后，将光标移到末尾
     */
    private Runnable mAction;
    /**
     * 字体颜色
     */
    private int mMentionTextColor;

    /**
     * Every constructor runs init() after the superclass constructor, so the watcher, default
     * pattern and color exist whether the view is inflated from XML or built in code.
     */
    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Wraps the keyboard's connection so that backspace passes through the mention handling in
        // HackInputConnection, whether it arrives as a key event or as deleteSurroundingText.
        return new HackInputConnection(inputConnection, true, this);
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        super.setText(text, type);
        // The runnable is created on first use and reused by every later call; post() defers the
        // caret move to the end until the message queue runs it, after setText has returned.
        if (mAction == null) {
            mAction = () -> setSelection(getText().length());
        }
        post(mAction);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Recoloring runs after every edit, so the range list always describes the text as it now
        // stands.
        colorMentionString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skips the selection made by the backspace handler, in either order. Without this, the
        // check below could see a selection ending at range.to and clear mIsSelected, so the next
        // backspace would select again instead of deleting.
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) return;

        Range range = getRangeOfClosestMentionString(selStart, selEnd);
        // A caret or selection ending exactly at a mention's end resets the select-then-delete
        // state, so a backspace from there starts again by selecting the mention.
        if (range != null && range.to == selEnd) {
            mIsSelected = false;
        }
        // Only a selection edge strictly inside a mention triggers adjustment; edges on a boundary
        // pass through.
        range = getRangeOfNearbyMentionString(selStart, selEnd);
        if (range == null) return;

        if (selStart == selEnd) {
            // A caret inside a mention moves to the nearer edge, with ties going to the end: for a
            // mention at 3..9, caret 5 goes to 3 and caret 6 goes to 9. The resulting setSelection
            // calls back here with the caret on a boundary, which isWrappedBy rejects, so the
            // recursion stops.
            setSelection(range.getAnchorPosition(selStart));
        } else {
            // A range selection is widened to the mention's end or start, depending on which edge
            // lies inside it.
            if (selEnd < range.to) setSelection(selStart, range.to);
            if (selStart > range.from) setSelection(range.from, selEnd);
        }
    }

    /**
     * 设置自己需要的@正则
     *
     * @param tag     门牌，用来分辨是哪种at，可以同时存在
     * @param pattern 正则，例如"@[\\u4e00-\\u9fa5\\w\\-]+"
     */
    public void setPattern(String tag, String pattern) {
        // Drops every existing tag, including the default "@" set in init(), before registering
        // this one.
        mPatternMap.clear();
        addPattern(tag, pattern);
    }

    /**
     * 添加@正则
     *
     * @param tag     门牌，用来分辨是哪种at，可以同时存在
     * @param pattern 正则，例如"@[\\w]+"
     */
    public void addPattern(String tag, String pattern) {
        // A tag that is already present has its pattern replaced; the getters and the watcher
        // match tags by string equality.
        mPatternMap.put(tag, Pattern.compile(pattern));
    }

    /**
     * 增加@某人的名字到集合中，你也可以用setNameLists()来设置@集合
     */
    public boolean addName(UserIndexEntity user, String name) {
        // Returns true for any user with a non-empty name, even one already listed. Duplicates,
        // judged by the entity's equals, are not added again, so here both lists grow together.
        // The name argument itself is not checked.
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            if (!mUserLists.contains(user)) {
                mNameLists.add(name);
                mUserLists.add(user);
            }
            return true;
        }
        return false;
    }

    /**
     * 将用户名变成"@昵称 "格式
     */
    public String modifyName(UserIndexEntity user) {
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            // The trailing space is part of the token because DEFAULT_MENTION_PATTERN requires it:
            // "@Ann " is matched and colored, while "@Ann" without the space is not.
            return DEFAULT_METION_TAG + user.getName() + " ";
        } else {
            return "";
        }
    }

    /**
     * 在文本末尾添加@昵称
     */
    public void appendName(UserIndexEntity user) {
        String name = modifyName(user);
        // Text is appended only when addName accepts the user. A null or nameless user changes
        // nothing, while a repeated user is appended again without a second list entry.
        if (addName(user, name)) {
            append(name);
        }
    }

    /**
     * 设置@字体颜色
     */
    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
    }

    /**
     * 格式化文本
     *
     * @return 格式化后的@字符串，我们默认为：[@张三|goto_mention_user|remoteid=1111|]
     */
    public String getFormatText() {
        String resultMention = getFormatMentionStr(DEFAULT_METION_TAG);
        // Falls back to the plain text when formatting yields an empty string. That happens when
        // the text is empty, no users are registered, or no pattern is registered under "@".
        if (TextUtils.isEmpty(resultMention)) {
            if (getText() == null) {
                resultMention = "";
            } else {
                resultMention = getText().toString();
            }
        }
        return resultMention;
    }

    /**
     * 格式化传递进： @xx@xxx@xxxxx.类型的文本
     *
     * @param tag tag("@","#",...)
     * @return 所有的@字符串，我们默认为：[@张三|goto_mention_user|remoteid=1111|]
     */
    public String getFormatMentionStr(String tag) {
        String text = getText() == null ? "" : getText().toString();
        // With no users, no mention can be rewritten, so the empty result tells getFormatText to
        // use the raw text.
        if (TextUtils.isEmpty(text) || Kits.Empty.check(mUserLists)) {
            return "";
        }

        // Only the entry whose key equals tag is used, and the method returns right after it.
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Timber.e("patternMap : " + mUserLists.size());
            if (entry.getKey().equals(tag)) {
                // differentLength is the original length minus the builder length, so
                // matcher.start() - differentLength maps an offset in text to the builder after
                // earlier replacements. Example: in "@Al x" with sweetid 7, "@Al " (0..4) becomes
                // a 35-character marker and the builder grows from 5 to 36. differentLength then
                // becomes -31, so a later match at original offset k is edited at k + 31.
                int differentLength = 0;
                StringBuilder stringBuilder = new StringBuilder(text);
                Pattern pattern = entry.getValue();
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    String group = matcher.group();
                    for (UserIndexEntity user : mUserLists) {
                        // A match counts only if it equals "@" + name + " " exactly, so matches
                        // for names not in mUserLists are left as typed.
                        if (TextUtils.equals(DEFAULT_METION_TAG + user.getName() + " ", group)) {
                            // The marker always starts with "@", whatever the tag, and does not
                            // keep the trailing space of the replaced match.
                            String result = "[" + DEFAULT_METION_TAG + user.getName() + "|goto_mention_user|remoteid=" + user.getSweetid() + "|]";
                            stringBuilder.replace(matcher.start() - differentLength, matcher.end() - differentLength, result);
                            differentLength = text.length() - stringBuilder.toString().length();
                        }
                    }
                }
                return stringBuilder.toString();
            }
        }

        return "";
    }

    /**
     * 获取所有@部分列表
     *
     * @param excludeMentionCharacter true：不包括@前缀, false：包括@前缀
     */
    public List<String> getMentionList(boolean excludeMentionCharacter) {
        List<String> stringList = new ArrayList<>();
        if (TextUtils.isEmpty(getText().toString())) {
            return stringList;
        }
        // Results from all patterns share one list, deduplicated by string equality and kept in
        // match order.
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(getText().toString());
            while (matcher.find()) {
                String result = matcher.group();
                // substring(1) strips exactly one leading character, which fits single-character
                // tags; with the default pattern, each result still ends in a space.
                if (excludeMentionCharacter) {
                    result = result.substring(1);
                }
                if (!stringList.contains(result)) {
                    stringList.add(result);
                }
            }
        }
        return stringList;
    }

    /**
     * 获取指定tag的@部分列表
     *
     * @param tag                     tag("@","#",...)
     * @param excludeMentionCharacter true：不包括@前缀, false：包括@前缀
     */
    public List<String> getMentionList(String tag, boolean excludeMentionCharacter) {
        List<String> stringList = new ArrayList<>();
        if (TextUtils.isEmpty(getText().toString())) {
            return stringList;
        }
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            // Only the entry whose key equals tag is scanned; since map keys are unique, the break
            // just ends the loop after it.
            if (!entry.getKey().equals(tag)) {
                continue;
            }
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(getText().toString());
            while (matcher.find()) {
                String result = matcher.group();
                if (excludeMentionCharacter) {
                    result = result.substring(1);
                }
                if (!stringList.contains(result)) {
                    stringList.add(result);
                }
            }
            break;
        }
        return stringList;
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    public void setNameLists(List<String> nameList) {
        // The caller's list is kept by reference, so later changes to it alter which matches
        // colorMentionString treats as mentions.
        mNameLists = nameList;
    }

    public void setUserLists(List<UserIndexEntity> userLists) {
        // Kept by reference; getFormatMentionStr reads it on each call.
        this.mUserLists = userLists;
    }

    public List<UserIndexEntity> getUserLists() {
        // Returns the live list rather than a copy, so changes the caller makes affect formatting.
        return mUserLists;
    }

    /**
     * 初始化已@的人员
     */
    public void initData(List<UserIndexEntity> userLists) {
        // A null or empty input returns early and leaves the previous users and names in place.
        if (Kits.Empty.check(userLists)) {
            return;
        }
        mUserLists.clear();
        for (UserIndexEntity user : userLists) {
            if (!mUserLists.contains(user)) {
                mUserLists.add(user);
            }
        }
        // Names are built from the input list, not the deduplicated one. Repeated users therefore
        // give repeated names, and a user without a name contributes an empty string.
        mNameLists.clear();
        for (UserIndexEntity user : userLists) {
            mNameLists.add(modifyName(user));
        }
    }

    private void init() {
        // colorMentionString fills this list on each edit; the selection and backspace code only
        // read it.
        mRangeArrayList = new ArrayList<>(5);
        setPattern("@", DEFAULT_MENTION_PATTERN);
        // Resolves the resource to a color int. setMentionTextColor must also receive a color int,
        // because the value goes straight into ForegroundColorSpan.
        mMentionTextColor = ContextCompat.getColor(getContext(), DEFAULT_METION_TEXT_COLOR);
        addTextChangedListener(new MentionTextWatcher());
    }

    private void colorMentionString() {
        // Every edit cancels a pending select-then-delete and discards old ranges, since their
        // offsets may no longer match the text.
        mIsSelected = false;
        if (mRangeArrayList != null) {
            mRangeArrayList.clear();
        }
        Editable editable = getText();
        // Guards a call made before this class's fields are initialized. mPatternMap is null then,
        // and returning here also keeps the unguarded mRangeArrayList.add below from running.
        if (editable == null || mPatternMap == null)
            return;

        String text = editable.toString();
        if (TextUtils.isEmpty(text))
            return;

        // Remove all current color spans
        ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        // This removes every ForegroundColorSpan in the text, not only the ones added here.
        for (ForegroundColorSpan foregroundColorSpan : spans) {
            editable.removeSpan(foregroundColorSpan);
        }
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(text);
            int indexL = -1;
            while (matcher.find()) {
                String name = matcher.group();
                // Only matches present in mNameLists become mentions; other text that fits the
                // pattern stays uncolored, and the caret is not pushed out of it.
                if (mNameLists.contains(name)) {
                    int start;
                    // The position is found again by searching from the end of the previous
                    // colored mention, so repeated occurrences of the same name get their own
                    // ranges. Example: in "@Al @Al " the first search gives 0..4, and the second,
                    // starting at 4, gives 4..8.
                    if (indexL != -1) {
                        start = text.indexOf(name, indexL);
                    } else {
                        start = text.indexOf(name);
                    }
                    indexL = start + name.length();
                    editable.setSpan(new ForegroundColorSpan(mMentionTextColor), start, indexL, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mRangeArrayList.add(new Range(start, indexL));
                }
            }
        }
    }

    /**
     * Returns the first range that holds the whole selection with inclusive edges, so a caret just
     * after a mention still finds it; backspace handling relies on this.
     */
    private Range getRangeOfClosestMentionString(int selStart, int selEnd) {
        if (mRangeArrayList == null) return null;
        for (Range range : mRangeArrayList) {
            if (range.contains(selStart, selEnd)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Unlike the method above, an edge on a boundary does not count: only a selection with an edge
     * strictly inside a mention returns a range.
     */
    private Range getRangeOfNearbyMentionString(int selStart, int selEnd) {
        if (mRangeArrayList == null) return null;
        for (Range range : mRangeArrayList) {
            if (range.isWrappedBy(selStart, selEnd)) {
                return range;
            }
        }
        return null;
    }

    /**
     * Span of one colored mention as Editable offsets, with from inclusive and to exclusive, since
     * to is start plus the name length.
     */
    private class Range {
        int from;
        int to;

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }

        boolean isWrappedBy(int start, int end) {
            // Strict comparisons: for 3..9, offsets 3 and 9 are not wrapped, while 4 through 8
            // are.
            return (start > from && start < to) || (end > from && end < to);
        }

        boolean contains(int start, int end) {
            return from <= start && to >= end;
        }

        /**
         * Accepts both orders because the backspace handler selects a mention with anchor at to
         * and focus at from.
         */
        boolean isEqual(int start, int end) {
            return (from == start && to == end) || (from == end && to == start);
        }

        int getAnchorPosition(int offset) {
            int deltaL = offset - from;
            int deltaR = to - offset;
            // delta = (offset - from) - (to - offset); zero or positive means the end is at least
            // as close as the start.
            int delta = deltaL - deltaR;
            return delta >= 0 ? to : from;
        }
    }

    private class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only single-character insertions are considered, so input of several characters at
            // once is ignored.
            if (count != 1 || TextUtils.isEmpty(s))
                return;

            String editStr = s.toString();
            char insertChar = editStr.charAt(start);
            for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                // A tag is reported only if it is exactly one character, since it is compared with
                // the single inserted char; with the default setup, typing "@" calls the listener
                // with "@".
                if (entry.getKey().equals(String.valueOf(insertChar)) && mOnMentionInputListener != null) {
                    mOnMentionInputListener.onMentionCharacterInput(entry.getKey());
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class HackInputConnection extends InputConnectionWrapper {

        /**
         * The outer MentionEditText, read for the current selection before each backspace.
         */
        private EditText editText;

        HackInputConnection(InputConnection target, boolean mutable, MentionEditText mentionEditText) {
            super(target, mutable);
            editText = mentionEditText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of delete is intercepted; the key-up and every other key reach the
            // target unchanged.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int selectionStart = editText.getSelectionStart();
                int selectionEnd = editText.getSelectionEnd();
                Range range = getRangeOfClosestMentionString(selectionStart, selectionEnd);
                // Outside any mention, the flag is reset and the delete proceeds normally.
                if (range == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                } else if (!mIsSelected && selectionStart != range.from) {
                    mIsSelected = true;
                    // Stored before setSelection so onSelectionChanged recognizes this selection
                    // and leaves mIsSelected set.
                    mLastSelectedRange = range;
                    Timber.e("to :" + range.to + " : from :" + range.from);
                    try {
                        setSelection(range.to, range.from);
                    } catch (Exception e) {
                        // Ignore
                    }
                    return true;
                } else {
                    // Second backspace with the mention already selected: the flag clears and the
                    // delete removes the selected mention.
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }
            } else {
                return super.sendKeyEvent(event);
            }
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Treat deleting one character before the cursor as a backspace key press
            if (beforeLength == 1 && afterLength == 0) {
                // Keyboards that delete through deleteSurroundingText(1, 0) get the same mention
                // handling. The result is true only if both the down and up events report success;
                // any other lengths go straight to the target.
                return sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * 用于监听editText中@字符输入的接口
     */
    public interface OnMentionInputListener {

        /**
         * Receives the pattern map key, such as "@", when that single character is typed.
         */
        void onMentionCharacterInput(String mentionStr);
    }
}
