/*
 * Adapter for the editor toolbar icons, whose last item toggles the editor's ScrollView between
 * bottom and top. mScrollViewLoactionDStatus holds the next direction: 1 scrolls down, 2 scrolls
 * up. Each scrollLocation call flips it and swaps the last item's icon through a payload update,
 * which resets only the image.
 */
package com.veltavo.tianbing.widget.xhsEmotico.adpater;

import android.widget.ScrollView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.editor.SupEditor;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.veltavo.tianbing.widget.xhsEmotico.mode.EditorToolBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 编辑工具栏适配器
 *
 */

public class EditorToolAdapter extends CustomBaseQuickAdapter<EditorToolBean, BaseViewHolder> {

    private int mScrollViewLoactionDStatus = 1;

    public EditorToolAdapter(List<EditorToolBean> data) {
        super(R.layout.item_editor_tool_layout, data);
    }

    @Override
    protected void payload(BaseViewHolder helper, EditorToolBean item, List<Object> payloads) {
        // A partial refresh changes only the icon and leaves the click listener set in convert in
        // place.
        helper.setImageResource(R.id.tool_iv, item.getIcon());
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorToolBean item) {
        helper.setImageResource(R.id.tool_iv,item.getIcon())
                .addOnClickListener(R.id.tool_iv);
    }

    public void scrollLocation(ScrollView scrollView,SupEditor editText){
        if(mScrollViewLoactionDStatus == 1){
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            mScrollViewLoactionDStatus = 2;
            // Expects a non-empty list. The last item is replaced by a bean holding the to-top
            // icon and the same second argument, 7.
            setDataPayloads(mData.size()-1,new EditorToolBean(R.drawable.keyboard_editor_totop, 7),"11");
        }else{
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            mScrollViewLoactionDStatus = 1;
            setDataPayloads(mData.size()-1,new EditorToolBean(R.drawable.keyboard_editor_todown, 7),"11");
            // Focus goes back to the editor only after scrolling up.
            editText.requestFocus();
        }
    }

}
