/*
 * Holds one product's listing data as a mutable record. Every property has a default, so an
 * instance can be built with no arguments and then filled in property by property.
 */
package cn.ralberex.module_base.bean

/**
 * As a data class, its equality, hashCode and copy cover every property listed. orderNum and
 * order_num are two separate properties that nothing here keeps in step. Score-like values such as
 * productScore are Strings, while comment_score is a Double.
 */
data class ProductInfoBean(
    var comment_num: Int = 0,
    var comment_score: Double = 0.0,
    var cosRatioSort:Int = 0,
    var cos_fee: Int = 0,
    var cos_ratio: Int = 0,
    var cover: String = "",
    var detail_url: String = "",
    var first_cid: Int = 0,
    var id: String = "",
    var imgStr: List<String> = listOf(),
    var in_stock: Boolean = false,
    var kol_num: Int = 0,
    var logisticsScore:String = "",
    var mappingCid:Int = 0,
    var orderNum:Int = 0,
    var order_num: Int = 0,
    var price: Int = 0,
    var productScore:String = "",
    var sales: Int = 0,
    var second_cid: Int = 0,
    var serviceScore:String = "",
    var shopScore:String = "",
    var shop_name: String = "",
    var shop_total_score:String = "",
    var third_cid: Int = 0,
    var title: String = "",
    var view_num: Int = 0

)
