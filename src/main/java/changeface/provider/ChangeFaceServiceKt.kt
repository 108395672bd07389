/*
 * Looks up the provider registered under a fixed ARouter path and returns it cast to
 * IChangeFaceService, as an extension callable on any object.
 */
package changeface.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_changeface.service.IChangeFaceService
import com.alibaba.android.arouter.launcher.ARouter

fun Any.getChangeFaceService(): IChangeFaceService? {
    val provider: IProvider? = ARouter.getInstance().build("/changeFace/service/ChangeFaceServiceImpl").navigation() as IProvider?
    return provider as IChangeFaceService?
}
