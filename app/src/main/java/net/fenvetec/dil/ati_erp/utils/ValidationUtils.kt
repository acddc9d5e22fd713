/*
 * Two stateless checks on optional text, both false for null or empty input: a mobile number
 * pattern match and a non-blank minimum-length test.
 */
package net.fenvetec.dil.ati_erp.utils

import android.text.TextUtils
import java.util.regex.Pattern

class ValidationUtils {
    companion object {
        fun isMobIsBDNo(mob: String?): Boolean {
            if (TextUtils.isEmpty(mob)) return false
            // Accepts an optional +88, 0088 or 88 prefix, then 01, a digit 3 to 9 and eight more
            // digits.
            val pattern = Pattern.compile("(^(\\+88|0088|88)?(01)[3456789](\\d){8})$")
            val matcher = pattern.matcher(mob!!)
            return matcher.matches()
        }

        fun isStringIsValid(txt: String?, needLengthChk: Int = 0): Boolean {
            if (txt == null) return false
            val inText: String = txt.trim()
            if (inText.isEmpty()) return false
            if (needLengthChk > 0) {
                // Whitespace runs count as one character, so "a   b" has length 3.
                val cmg = inText.replace("\\s+".toRegex(), " ")
                if (cmg.length < needLengthChk) return false
            }
            return true
        }
    }
}
