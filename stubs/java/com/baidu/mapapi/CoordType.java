// Stand-in for the Baidu map SDK's coordinate types (native map SDK, not served).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
