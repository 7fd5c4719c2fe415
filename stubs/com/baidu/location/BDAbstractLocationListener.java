// Stand-in for Baidu location (com.baidu.location): the position comes from settings, not from the device or network.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
