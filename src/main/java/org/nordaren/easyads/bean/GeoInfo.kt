package org.nordaren.easyads.bean

/**
 * The device location handed to ad networks.
 */
class GeoInfo
