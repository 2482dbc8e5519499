/*
 * Non-instantiable holder of raw-resource identifiers. The fields are mutable static ints, not
 * compile-time constants.
 */
package org.nordaren.easyads;

public final class EasyAdsResources {

    private EasyAdsResources() {
    }


    public static final class Raw {
        private Raw() {
        }
        public static int easyads_gdt_file_path = 2132017157;
        public static int easyads_pangle_file_path = 2132017158;
        public static int easyads_sigmob_file_path = 2132017159;
    }
}
