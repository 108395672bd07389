/*
 * Joins the payment, ring and download view callbacks into one view type.
 */
package contract

import app.download.DownloadView
import app.pay.PayView

/**
 * 彩铃订阅/退订页：下单与签约（VipPayPresenter）、彩铃信息（RingInfoPresenter）、保存 H5 图片（DownloadPresenter）
 */
interface RingSubscribeContract {

    interface RingSubscribeView : PayView, RingContract.View, DownloadView
}
