/*
 * Open view model that hands the application and CommonRepository straight to BaseRepoViewModel
 * and exposes one empty Holder per instance.
 */
package cn.ralberex.module_base.common

import android.app.Application
import cn.ralberex.module_base.base.binding.BaseRepoViewModel

open class CommonViewModel(
    applicationCustom: Application,
    mRepository: CommonRepository
) :
    BaseRepoViewModel<CommonRepository>(
        applicationCustom, mRepository
    ) {


    class Holder {
    }

    val holder = Holder()


}
