/*
 * Holds an author's profile fields; every field has a default, so the class has a no-argument
 * constructor.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

/**
 * followerCount reads the follower_count key, while eAccountRole and eaccountRole are separate
 * properties.
 */
data class AuthorInfoBean(
    var authorPhone:String = "",
    var avatar:String = "",
    var city:String = "",
    var country:String = "",
    var eAccountRole:String = "",
    var eaccountRole:String = "",
    @SerializedName("follower_count")
    var followerCount:Int = 0,
    var gender:Int = 0,
    var id:String = "",
    var nickname:String = "",
    var openId:String = "",
    var province:String = ""
)
