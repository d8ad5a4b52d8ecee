/*
 * Computes an integer completion percentage from total and completed counts, treating negative
 * counts as zero.
 */
package me.brivoto.acvalhallaguide.helpers

class PercentHelper{

    fun getPercent(): Int {
        // A zero total reports 100. Otherwise integer division truncates: 3 of 8 gives 37.
        return if(getTotal() != 0){
            getCompleted() * 100 / getTotal()
        } else {
            100
        }
    }

    fun getTotal(): Int{
        return if(total < 0){
            0
        } else {
            total
        }
    }

    fun getCompleted(): Int{
        return if(completed < 0){
            0
        } else {
            completed
        }
    }

    @JvmField
    var total: Int = 0

    @JvmField
    var completed: Int = 0
}
