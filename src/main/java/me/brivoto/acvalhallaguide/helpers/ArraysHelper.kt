/*
 * Supplies fixed, ordered lists of short lowercase string codes through companion-object
 * functions, so callers use ArraysHelper.getXCodes() without creating an instance. Each call
 * builds a new array with arrayOf, so a caller that changes elements does not affect later calls
 * or other callers. The lists share no state and need no call order. Several lists overlap,
 * repeating the same codes as subsets, prefixes or reorderings of one another, so editing one list
 * leaves the related ones unchanged.
 */
package me.brivoto.acvalhallaguide.helpers

/**
 * The class has no instance members; every function lives in the companion object.
 */
class ArraysHelper{
    companion object {
        /**
         * Three codes; getRaVpCodes returns this same list without tp.
         */
        fun getRaTpVpCodes(): Array<String> {
            return arrayOf(
                "ra",
                "tp",
                "vp",
            )
        }
        /**
         * Holds four codes in the order a, g, i, c. getAcgiCodes has the same four but puts c
         * second, so any index other than 0 points to a different code in the two lists.
         */
        fun getAGICodes(): Array<String> {
            return arrayOf(
                "a",
                "g",
                "i",
                "c",
            )
        }
        /**
         * Same entries in the same order as getS1S2S3SlotCodes, yet each call returns its own
         * array.
         */
        fun getS1S2S3Codes(): Array<String> {
            return arrayOf(
                "s1",
                "s2",
                "s3",
            )
        }
        fun getTpMdCdUdOtCodes(): Array<String> {
            return arrayOf(
                "tp",
                "md",
                "cd",
                "ud",
                "ot",
            )
        }
        /**
         * Ten codes, six more than the name lists, so the array length is 10, not 4.
         */
        fun getSCSeOCodes(): Array<String> {
            return arrayOf(
                "s",
                "c",
                "se",
                "o",
                "mc",
                "u",
                "wotd",
                "sop",
                "dor",
                "tfs",
            )
        }
        fun getBeoBerFateCodes(): Array<String> {
            return arrayOf(
                "beo",
                "ber",
                "fate",
            )
        }
        fun getCsHsJbUgHmCodes(): Array<String> {
            return arrayOf(
                "cs",
                "hs",
                "jb",
                "ug",
                "hm",
            )
        }
        /**
         * The first code, a, also appears in getAGICodes and getAcgiCodes.
         */
        fun getADdMmWeSoCodes(): Array<String> {
            return arrayOf(
                "a",
                "dd",
                "mm",
                "we",
                "so",
            )
        }
        fun getRVMCodes(): Array<String> {
            return arrayOf(
                "r",
                "v",
                "m",
            )
        }
        /**
         * These five entries equal the first five of getS1ToS30Codes, in the same order.
         */
        fun getS1ToS5Codes(): Array<String> {
            return arrayOf(
                "s1",
                "s2",
                "s3",
                "s4",
                "s5",
            )
        }
        /**
         * Matches getAGICodes except that s takes the last place instead of c.
         */
        fun getAGISCodes(): Array<String> {
            return arrayOf(
                "a",
                "g",
                "i",
                "s",
            )
        }
        /**
         * Twenty-one distinct three-letter codes, kept in the order written here rather than
         * sorted.
         */
        fun getWeaponCodes(): Array<String> {
            return arrayOf(
                "atg",
                "arm",
                "bax",
                "dag",
                "dax",
                "fla",
                "swo",
                "ham",
                "scy",
                "sho",
                "sic",
                "spe",
                "hbo",
                "lbo",
                "pbo",
                "hsh",
                "lsh",
                "rav",
                "hor",
                "shi",
                "tat",
            )
        }
        fun getHFCodes(): Array<String> {
            return arrayOf(
                "h",
                "f",
            )
        }
        fun getCsFpRfRaTmCodes(): Array<String> {
            return arrayOf(
                "cs",
                "fp",
                "rf",
                "ra",
                "tm",
            )
        }
        /**
         * Eleven codes in alphabetical order; ca, la, oa and we also occur in
         * getCaFnLaOaReWeCodes.
         */
        fun getAaCaDlFaFlLaLdOaSsTbWeCodes(): Array<String> {
            return arrayOf(
                "aa",
                "ca",
                "dl",
                "fa",
                "fl",
                "la",
                "ld",
                "oa",
                "ss",
                "tb",
                "we",
            )
        }
        fun getHpOpRaCodes(): Array<String> {
            return arrayOf(
                "hp",
                "op",
                "ra",
            )
        }
        /**
         * Starts with the same four codes, in the same order, as getAcgiCodes, then appends yts
         * and ybs, so indices 0 to 3 line up between the two lists.
         */
        fun getAcgiYtsYbsCodes(): Array<String> {
            return arrayOf(
                "a",
                "c",
                "g",
                "i",
                "yts",
                "ybs",
            )
        }
        /**
         * Thirty entries from s1 to s30 in numeric order. Sorting them as strings would change
         * that order, for example putting s10 before s2.
         */
        fun getS1ToS30Codes(): Array<String> {
            return arrayOf(
                "s1",
                "s2",
                "s3",
                "s4",
                "s5",
                "s6",
                "s7",
                "s8",
                "s9",
                "s10",
                "s11",
                "s12",
                "s13",
                "s14",
                "s15",
                "s16",
                "s17",
                "s18",
                "s19",
                "s20",
                "s21",
                "s22",
                "s23",
                "s24",
                "s25",
                "s26",
                "s27",
                "s28",
                "s29",
                "s30",
            )
        }
        /**
         * getCsFpRfRaTmCodes without rf and ra, with the remaining codes in the same order.
         */
        fun getCsFpTmCodes(): Array<String> {
            return arrayOf(
                "cs",
                "fp",
                "tm",
            )
        }
        fun getCaFnLaOaReWeCodes(): Array<String> {
            return arrayOf(
                "ca",
                "fn",
                "la",
                "oa",
                "re",
                "we",
            )
        }
        /**
         * getRaTpVpCodes without tp; vp moves from index 2 to index 1.
         */
        fun getRaVpCodes(): Array<String> {
            return arrayOf(
                "ra",
                "vp",
            )
        }
        fun getAcgiCodes(): Array<String> {
            return arrayOf(
                "a",
                "c",
                "g",
                "i",
            )
        }
        fun getS1S2S3SlotCodes(): Array<String> {
            return arrayOf(
                "s1",
                "s2",
                "s3",
            )
        }
        fun getCFTCodes(): Array<String> {
            return arrayOf(
                "c",
                "f",
                "t",
            )
        }
        fun getSWCodes(): Array<String> {
            return arrayOf(
                "s",
                "w",
            )
        }
        /**
         * Returns an array with a single element.
         */
        fun getVCodes(): Array<String> {
            return arrayOf(
                "v",
            )
        }
        fun getGICodes(): Array<String> {
            return arrayOf(
                "g",
                "i",
            )
        }
        /**
         * Not alphabetical, because ze comes first; fa, la and we also occur in
         * getAaCaDlFaFlLaLdOaSsTbWeCodes.
         */
        fun getZeFaLaWaWeMaCodes(): Array<String> {
            return arrayOf(
                "ze",
                "fa",
                "la",
                "wa",
                "we",
                "ma",
            )
        }
        /**
         * Shares cs, fp and tm with getCsFpTmCodes, inserts icp between fp and tm, and appends un.
         */
        fun getCsFpIcpTmUnCodes(): Array<String> {
            return arrayOf(
                "cs",
                "fp",
                "icp",
                "tm",
                "un",
            )
        }
        /**
         * ca, la, ld and oa match entries of getAaCaDlFaFlLaLdOaSsTbWeCodes; tom is the only
         * three-letter code.
         */
        fun getCaLaLdOaTomCodes(): Array<String> {
            return arrayOf(
                "ca",
                "la",
                "ld",
                "oa",
                "tom",
            )
        }
    }
}
