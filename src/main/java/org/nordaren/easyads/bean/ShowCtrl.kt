package org.nordaren.easyads.bean

/**
 * Limits on showing one ad type: seconds between two shows, and shows per day (-1: no limit).
 */
class ShowCtrl(val interval: Int, val dailyMax: Int)
