package cn.ralberex.module_base.bean;

/**
 * Names filter kinds as plain constants with no data attached.
 */
public enum  FilterType {
    WAN,
    YUAN,
    FEN,
    RATE,
    NEGATIVE,
    NUMBER,
    ID_CARD,
    AREA,
    VERIFY,
    PRICE,
    STOCK,
}
