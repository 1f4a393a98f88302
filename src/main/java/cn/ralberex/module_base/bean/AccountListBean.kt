/*
 * Holds one account record's fields in a mutable data class; every property has a default, so it
 * can be built with no arguments and filled in later.
 */
package cn.ralberex.module_base.bean

/**
 * Dates and sales figures are stored as strings that default to empty. Counts and ids default to
 * zero, flags default to false, and authorId defaults to null.
 */
data class AccountListBean
    (var accessExpireDate: String = "",
     var active: Boolean = false,
     var activeCount: Int = 0,
     var addStoreCount: Int = 0,
     var addStoreProductCount: Int = 0,
     var authorId: AuthorInfoBean? = null,
     var authorScore: String = "",
     var createDate: String = "",
     var defaultStore: Int = 0,
     var id: Int = 0,
     var inviteUserId: Int = 0,
     var issueOrder: Boolean = false,
     var lastMonthSales: String = "",
     var refreshExpireDate: String = "",
     var replace: Boolean = false,
     var replaceStoreCount: Int = 0,
     var replaceStoreProductCount: Int = 0,
     var sales: String = "",
     var storeSyncUpdateDate: String = "",
     var updateDate: String = "",
     var userId: Int = 0)
