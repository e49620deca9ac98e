/*
 * Declares the Retrofit endpoints for the money side of the app: top-up products, order creation
 * and payment, reward applications and gifts, wallet info, cash-out accounts, withdrawals and the
 * user's wish box. Every method is a POST whose only argument is a caller-built RequestBody, so
 * the payload's fields are not fixed here and each caller must serialize its own body. Most
 * endpoints decode into a dedicated entity. Calls that only act, such as binding an account,
 * applying for a withdrawal or sending a reward, return a bare BaseResponse, while getWishBoxInfo
 * wraps a list of WishBoxInfo in a generic BaseResponse. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that creates this service. The two wish box paths
 * sit under user/ rather than trade/.
 */
package com.veltavo.tianbing.mvp.model.api.service;

import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.CreateOrderEntity;
import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.veltavo.tianbing.mvp.entity.FeedEarnListEntity;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.PayOrderEntity;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.veltavo.tianbing.mvp.entity.SugarRequirementEntity;
import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransactionService {
    /**
     * 充值订单列表
     * @param body
     * @return
     */
    @POST("trade/order/productlist")
    Observable<ProductListEntity> getProductList(@Body RequestBody body);

    /**
     * 创建订单
     * @param body
     * @return
     */
    @POST("trade/order/create")
    Observable<CreateOrderEntity> createOrder(@Body RequestBody body);

    /**
     * 支付订单
     * @param body
     * @return
     */
    @POST("trade/order/payment")
    Observable<PayOrderEntity> payOrder(@Body RequestBody body);

    /**
     * 充值记录
     * @param body
     * @return
     */
    @POST("trade/order/history")
    Observable<DepositHistoryEntity> getDepositHistory(@Body RequestBody body);

    /**
     * 申请转入作品收益
     * @param body
     * @return
     */
    @POST("trade/reward/apply_requirement")
    Observable<SugarRequirementEntity> applyRequirement(@Body RequestBody body);

    /**
     * 申请梦想金
     * @param body
     * @return
     */
    @POST("trade/reward/apply")
    Observable<BaseResponse> applyReward(@Body RequestBody body);

    /**
     * Posts to the wallet info path under trade/ and decodes the reply into WalletInfoEntity; what
     * goes in the body is left entirely to the caller.
     */
    @POST("trade/wallet/info")
    Observable<WalletInfoEntity> getWalletInfo(@Body RequestBody body);

    /**
     * 送糖记录
     * @param body
     * @return
     */
    @POST("trade/reward/feedearnlists")
    Observable<FeedEarnListEntity> getFeedEarnList(@Body RequestBody body);

    /**
     * 梦想金转入记录
     * @param body
     * @return
     */
    @POST("trade/reward/transferhistory")
    Observable<SugarHistoryEntity> getSugarHistory(@Body RequestBody body);

    /**
     * 梦想金提现记录
     * @param body
     * @return
     */
    @POST("trade/cashout/history")
    Observable<WithdrawHistoryEntity> getWithdrawHistory(@Body RequestBody body);

    /**
     * 获取提现账号信息
     * @param body
     * @return
     */
    @POST("trade/cashout/accountinfo")
    Observable<AccountInfoEntity> getAccountInfo(@Body RequestBody body);

    /**
     * 绑定支付宝
     * @param body
     * @return
     */
    @POST("trade/cashout/binding")
    Observable<BaseResponse> bindAlipayAccount(@Body RequestBody body);

    /**
     * 申请提现
     * @param body
     * @return
     */
    @POST("trade/cashout/apply")
    Observable<BaseResponse> applyWithdraw(@Body RequestBody body);

    /**
     * 送Ta梦想金列表
     * @param body
     * @return
     */
    @POST("trade/reward/giftlists")
    Observable<GiftListsEntity> getGiftLists(@Body RequestBody body);

    /**
     * 送Ta梦想金
     * @param body
     * @return
     */
    @POST("trade/reward/send")
    Observable<BaseResponse> reward(@Body RequestBody body);

    /**
     * 回复评论送梦想金
     * @param body
     * @return
     */
    @POST("trade/reward/reply")
    Observable<BaseResponse> replyReward(@Body RequestBody body);

    /**
     * 心愿箱信息
     * @param body
     * @return
     */
    @POST("user/wish_box/info")
    Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxInfo(@Body RequestBody body);

    /**
     * Write counterpart of getWishBoxInfo, but typed with a raw BaseResponse, so no data type is
     * declared for the reply, whereas the read call declares List<WishBoxInfo>.
     */
    @POST("user/wish_box/save")
    Observable<BaseResponse> saveWishBox(@Body RequestBody body);
}
