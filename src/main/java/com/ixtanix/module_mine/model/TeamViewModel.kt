/*
 * Keeps one TeamListEvents holder of SingleLiveEvent channels for team-list and member-list data,
 * on top of the repository-backed base view model, and hands that same holder to callers through
 * getLiveEvents.
 */
package com.ixtanix.module_mine.model

import android.app.Application
import cn.ralberex.module_base.base.binding.BaseRepoViewModel
import cn.ralberex.module_base.bean.TeamListInfoBean
import com.ixtanix.module_mine.repository.MineRepository
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class TeamViewModel(applicationCustom: Application, mRepository: MineRepository) : BaseRepoViewModel<MineRepository>(applicationCustom, mRepository) {


    class TeamListEvents{
        val teamListEvent = SingleLiveEvent<TeamListInfoBean>()
        val memberListEvent = SingleLiveEvent<TeamListInfoBean>()
    }

    private val liveEvents = TeamListEvents()

    fun getLiveEvents() = liveEvents
}
