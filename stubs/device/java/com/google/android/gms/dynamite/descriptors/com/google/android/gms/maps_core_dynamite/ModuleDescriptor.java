// Stand-in for Play services' maps module as the app's own copy: Play services' module loader
// (DynamiteModule) takes a module the app carries when Play services holds none, and the maps SDK then
// loads its engine (com.google.android.gms.maps.internal.CreatorImpl, the map engine stand-in) from it.
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.maps_core_dynamite;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.maps_core_dynamite";
    public static final int MODULE_VERSION = 1;
}
