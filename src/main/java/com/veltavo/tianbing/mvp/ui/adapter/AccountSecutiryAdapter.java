/*
 * Shows account security settings as a mixed list of type 1 item rows, type 2 section headers and
 * type 3 spacers. Each entity's item type picks one of the three layouts registered in the
 * constructor. convert fills in text only for items and headers.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.AccountSecutiryEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountSecutiryAdapter extends BaseMultiItemQuickAdapter<AccountSecutiryEntity, BaseViewHolder> {

    public AccountSecutiryAdapter(List<AccountSecutiryEntity> data) {
        super(data);
        addItemType(1, R.layout.account_secutiry_item_layout);
        addItemType(2, R.layout.account_secutiry_header_layout);
        addItemType(3, R.layout.account_secutiry_space_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSecutiryEntity item) {
        // Type 3 spacers fall through the switch with nothing to bind, because their layout
        // carries no data.
        switch (helper.getItemViewType()) {
            case 1:
                renderItem(helper, item);
                break;
            case 2:
                renderHeader(helper, item);
                break;
        }
    }

    private void renderItem(BaseViewHolder helper, AccountSecutiryEntity item) {
        helper.setText(R.id.tip_tv, item.getTip());
        helper.setText(R.id.message_tv, item.getMessage());
        // The divider is hidden only on the row at the last adapter position, so the list does not
        // end with a line. No row sets it visible here.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.bottom_line, false);
        }

    }

    private void renderHeader(BaseViewHolder helper, AccountSecutiryEntity item) {
        helper.setText(R.id.title_tv, item.getTitle());
    }
}
