package app.util

object SensitiveMasker {
    /**
     * 脱敏身份证
     */
    fun maskIdCard(id: String?): String? {
        var maskedIdCard = id
        if (id == null || id.isEmpty()) {
            return maskedIdCard
        }
        // IDs of 7+ chars keep the first 3 and last 4, e.g. "110101199001011234" ->
        // "110**********1234"; shorter ones are returned unchanged.
        if (id.length >= 7) {
            maskedIdCard = (id.subSequence(0, 3).toString()
                    + "**********"
                    + id.substring(id.length - 4))
        }
        return maskedIdCard
    }

    /**
     * 脱敏邮箱
     */
    fun maskEmail(email: String?): String? {
        var maskedEmail = email
        if (email == null || email.isEmpty()) {
            return maskedEmail
        }
        // The last "@" is used, so only the local part before the final "@" is masked.
        val index = email.lastIndexOf("@")
        if (index != -1) {
            val beforeAt = email.substring(0, index)
            if (beforeAt.length > 2) {
                maskedEmail =
                    beforeAt.substring(0, 2) + "****" + email.substring(beforeAt.length)
            } else {
                maskedEmail = "****" + email.substring(beforeAt.length)
            }
        } else {
            // Without "@": over 3 chars keep 2 first and 1 last, exactly 3 keep 1 and 1, 1 or 2
            // keep only the first.
            if (email.length > 3) {
                maskedEmail = (email.substring(0, 2) + "****"
                        + email.substring(email.length - 1))
            } else if (email.length > 2) {
                maskedEmail = (email.substring(0, 1) + "****"
                        + email.substring(email.length - 1))
            } else {
                maskedEmail = email.substring(0, 1) + "****"
            }
        }

        return maskedEmail
    }

    /**
     * 脱敏国家区号手机号
     */
    fun maskMobile(mobile: String?): String? {
        var maskedMobile = mobile
        if (mobile == null || mobile.isEmpty()) {
            return maskedMobile
        }
        // A "_" splits a country code from the number, e.g. "86_13812345678" -> "+86 13****78".
        val index = mobile.indexOf("_")
        if (index != -1) {
            // Assumes at least 2 characters follow "_"; fewer throws
            // StringIndexOutOfBoundsException.
            if (mobile.length > 4) {
                maskedMobile = ("+" + mobile.substring(0, index) + " "
                        + mobile.substring(index + 1, index + 3) + "****" + mobile.substring(mobile.length - 2))
            } else {
                maskedMobile = "+" + mobile.substring(0, index) + " " + mobile.substring(index + 1).take(1) + "****"
            }
        } else {
            if (mobile.length > 4) {
                maskedMobile =
                    (mobile.substring(0, 2) + "****"
                            + mobile.substring(mobile.length - 2))
            } else {
                maskedMobile = mobile.substring(0, 1) + "****"
            }
        }
        return maskedMobile
    }
}
