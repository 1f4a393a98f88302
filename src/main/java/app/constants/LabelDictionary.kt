/*
 * Maps integer codes to Chinese display labels for metal type, transaction type and merchant type.
 */
package app.constants

object LabelDictionary {
    /**
     * linkedMapOf keeps insertion order, so iteration yields codes 0 through 7.
     */
    val metalTypeLabels = linkedMapOf(
            0 to "铁",
            1 to "铝",
            2 to "铜",
            3 to "线缆",
            4 to "电机机台",
            5 to "不锈钢",
            6 to "电子产品",
            7 to "其他"
    )

    val transactionTypeLabels = linkedMapOf(
            0 to "求购",
            1 to "出售",
            2 to "工具",
            3 to "人工与气割"
    )

    val merchantTypeLabels = linkedMapOf(
            0 to "全部",
            1 to "普通商家",
            2 to "优质商家"
    )
}
