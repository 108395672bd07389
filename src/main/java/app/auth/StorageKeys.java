package app.auth;

/**
 * 持久化存储相关 key。
 */
public class StorageKeys {

    /**
     * The only key here without the "cl_jm_" prefix.
     */
    public static final String securityPhoneKey = "securityphone";

    /**
     * The trailing notes give each value's suffix in upper case. Apart from storageKey09, the
     * values pair letters a to f with digits 1 to 9. Of those 54 pairs, only c8 and f9 are unused,
     * so every value is distinct.
     */
    public static final String storageKey01 = "cl_jm_a7"; // 简称 A7
    public static final String storageKey02 = "cl_jm_e7"; // 简称 E7
    public static final String storageKey03 = "cl_jm_b8"; // 简称 B8
    public static final String storageKey04 = "cl_jm_c3"; // 简称 C3
    public static final String storageKey05 = "cl_jm_c1"; // 简称 C1
    public static final String storageKey06 = "cl_jm_e3"; // 简称 E3
    public static final String storageKey07 = "cl_jm_d9"; // 简称 D9
    public static final String storageKey08 = "cl_jm_f3"; // 简称 F3
    /**
     * Same text as AuthConfig.fileStoreName, so changing one without the other makes them name
     * different stores.
     */
    public static final String storageKey09 = "cl_jm_file"; // 简称 FILE
    public static final String storageKey10 = "cl_jm_a6"; // 简称 A6
    public static final String storageKey11 = "cl_jm_d5"; // 简称 D5
    public static final String storageKey12 = "cl_jm_f2"; // 简称 F2
    public static final String storageKey13 = "cl_jm_b6"; // 简称 B6
    public static final String storageKey14 = "cl_jm_d3"; // 简称 D3
    public static final String storageKey15 = "cl_jm_d8"; // 简称 D8
    public static final String storageKey16 = "cl_jm_d7"; // 简称 D7
    public static final String storageKey17 = "cl_jm_f6"; // 简称 F6
    public static final String storageKey18 = "cl_jm_b3"; // 简称 B3
    public static final String storageKey19 = "cl_jm_f1"; // 简称 F1
    public static final String storageKey20 = "cl_jm_c5"; // 简称 C5
    public static final String storageKey21 = "cl_jm_e6"; // 简称 E6
    public static final String storageKey22 = "cl_jm_f8"; // 简称 F8
    public static final String storageKey23 = "cl_jm_a9"; // 简称 A9
    public static final String storageKey24 = "cl_jm_f4"; // 简称 F4
    public static final String storageKey25 = "cl_jm_b5"; // 简称 B5
    public static final String storageKey26 = "cl_jm_f7"; // 简称 F7
    public static final String storageKey27 = "cl_jm_b7"; // 简称 B7
    public static final String storageKey28 = "cl_jm_b2"; // 简称 B2
    public static final String storageKey29 = "cl_jm_c4"; // 简称 C4
    public static final String storageKey30 = "cl_jm_c7"; // 简称 C7
    public static final String storageKey31 = "cl_jm_a3"; // 简称 A3
    public static final String storageKey32 = "cl_jm_c9"; // 简称 C9
    public static final String storageKey33 = "cl_jm_a4"; // 简称 A4
    public static final String storageKey34 = "cl_jm_d4"; // 简称 D4
    public static final String storageKey35 = "cl_jm_a8"; // 简称 A8
    public static final String storageKey36 = "cl_jm_e4"; // 简称 E4
    public static final String storageKey37 = "cl_jm_e1"; // 简称 E1
    public static final String storageKey38 = "cl_jm_a2"; // 简称 A2
    public static final String storageKey39 = "cl_jm_d1"; // 简称 D1
    public static final String storageKey40 = "cl_jm_e9"; // 简称 E9
    public static final String storageKey41 = "cl_jm_b4"; // 简称 B4
    public static final String storageKey42 = "cl_jm_b9"; // 简称 B9
    public static final String storageKey43 = "cl_jm_f5"; // 简称 F5
    public static final String storageKey44 = "cl_jm_d2"; // 简称 D2
    public static final String storageKey45 = "cl_jm_e2"; // 简称 E2
    /**
     * The only non-final key. Reassigning it makes later reads and writes through this field use
     * another name, leaving data stored under "cl_jm_a1" out of its reach.
     */
    public static String storageKey46 = "cl_jm_a1"; // 简称 A1
    public static final String storageKey47 = "cl_jm_c6"; // 简称 C6
    public static final String storageKey48 = "cl_jm_a5"; // 简称 A5
    public static final String storageKey49 = "cl_jm_e8"; // 简称 E8
    public static final String storageKey50 = "cl_jm_b1"; // 简称 B1
    public static final String storageKey51 = "cl_jm_c2"; // 简称 C2
    public static final String storageKey52 = "cl_jm_e5"; // 简称 E5
    public static final String storageKey53 = "cl_jm_d6"; // 简称 D6
}
