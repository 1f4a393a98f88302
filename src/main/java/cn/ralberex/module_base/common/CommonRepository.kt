/*
 * Open, empty repository over BaseRepoModel<Any>; subclasses extend its inherited behaviour.
 */
package cn.ralberex.module_base.common

import cn.ralberex.module_base.base.binding.BaseRepoModel

open class CommonRepository : BaseRepoModel<Any>()
