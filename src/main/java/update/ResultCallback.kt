/*
 * Single-method callback delivering one value of type T to its receiver.
 */
package update

interface ResultCallback<T> {
    fun onCall(t:T)
}
