package com.baidu.location;

/** Stand-in for the Baidu map and location SDK (no registry serves it): only the members this app calls. */
public class BDLocation {
}
