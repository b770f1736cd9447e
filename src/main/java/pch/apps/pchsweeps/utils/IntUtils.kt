package pch.apps.pchsweeps.utils

object IntUtils {
    // splits the number into its decimal digits, most significant first
    fun digitsOf(number: Long): ArrayList<Int> {
        var number = number
        val digits = ArrayList<Int>()
        do {
            digits.add((number % 10).toInt())
            number /= 10
        } while (number > 0)
        val result = ArrayList<Int>(digits.size)
        for (i in digits.size - 1 downTo 0) {
            result.add(digits[i])
        }
        return result
    }
}
