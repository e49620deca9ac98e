/*
 * Holds the gift catalogue together with the wallet that pays for it, so one answer both lists the
 * gifts and gives the balance; callers read both through the two getters only.
 */
package com.veltavo.tianbing.mvp.entity;

import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;

import java.util.List;

/**
 * Gifts that can be sent as a reward ({@code trade/reward/giftlists}) with the user's wallet.
 * Typed on itself so the base model carries it as payload.
 */
public class GiftListsEntity extends BaseClassTModel<GiftListsEntity> {

    private WalletInfoEntity wallet;
    /**
     * Each entry is a WishBoxInfo through the empty subclass, so code written for WishBoxInfo
     * accepts a gift as it is.
     */
    private List<ListsBean> lists;

    public WalletInfoEntity getWallet() {
        return wallet;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One gift: giftid, name, icon and sugar_price, the same shape as a wish-box entry.
     */
    public static class ListsBean extends WishBoxInfo {
    }
}
