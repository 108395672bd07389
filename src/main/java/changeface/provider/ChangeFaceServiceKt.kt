package changeface.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.export_module_changeface.service.IChangeFaceService
import router.findProvider

fun Any.getChangeFaceService(): IChangeFaceService? {
    val provider: IProvider? = findProvider("/changeFace/service/ChangeFaceServiceImpl")
    // Null when nothing is registered at this path; a provider of another type throws.
    return provider as IChangeFaceService?
}
