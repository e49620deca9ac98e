/*
 * Loads recommended tags for the search screen and turns them into a flat list of
 * SearchContentEntity items for the view. tagRecommend asks the model for the first ten "search"
 * tags. The response is then trimmed, and each tag gets a display type from its position. A type-2
 * item follows the tags, and type-3 fillers are added so the total is a multiple of three. Errors
 * use only the default handling of mErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.SearchContract;
import com.veltavo.tianbing.mvp.entity.SearchContentEntity;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;
import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    SearchAdapter mAdapter;

    @Inject
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取标签推荐
     */
    public void tagRecommend(){
        // Always asks for the first page of ten, so the result does not depend on any earlier
        // call.
        Map<String, Object> map = new HashMap<>();
        map.put("index",0);
        map.put("count",10);
        map.put("type","search");

        mModel.getTagRecommend(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<TagRecommendEntity>(mErrorHandler) {
                    @Override
                    public void onNext(TagRecommendEntity tagRecommendEntity) {
                        //每行第三个标签类型为1，其余为0；末尾加一个类型2的条目，再用类型3的条目补满最后一行
                        ArrayList<SearchContentEntity> entities = new ArrayList<>();
                        // Works on the list from the response, so the setType calls below change
                        // the beans the response holds.
                        List<TagRecommendEntity.ListsBean> beans = tagRecommendEntity.getData().getLists();
                        int beanSize = beans.size();
                        if(beanSize > 9){
                            beans = new ArrayList<>(beans.subList(0,8));
                        }
                        for (int i = 0; i < beans.size(); i++) {TagRecommendEntity.ListsBean bean = beans.get(i);
                            // Positions 2, 5 and 8 get type 1 and all other positions get type 0.
                            bean.setType(i%3 == 2 ? 1 : 0);
                            entities.add(new SearchContentEntity(4,bean));
                        }
                        // The type-2 item holds a new bean carrying no tag data, only its type.
                        TagRecommendEntity.ListsBean bean  = new TagRecommendEntity.ListsBean();
                        bean.setType(2);
                        entities.add(new SearchContentEntity(4,bean));
                        // Example: 4 tags plus the type-2 item make 5 entries, (5-1)%3 = 1, so 1
                        // filler gives 6. With no tags, 1 entry gives 2 fillers. With 8 tags, 9
                        // entries give 0 fillers.
                        int hideCount = 2 - (entities.size() - 1)%3;
                        for (int i = 0; i < hideCount; i++) {
                            TagRecommendEntity.ListsBean fillerBean  = new TagRecommendEntity.ListsBean();
                            fillerBean.setType(3);
                            entities.add(new SearchContentEntity(4,fillerBean));
                        }
                        // The view gets the whole list in one call, and nothing here touches
                        // mAdapter.
                        mRootView.loadData(entities);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler on destroy, so calling tagRecommend afterwards would build its
        // subscriber around null.
        this.mErrorHandler = null;
    }
}
