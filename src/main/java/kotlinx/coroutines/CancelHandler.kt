/*
 * Defines a cancellation callback that also counts as NotCompleted; UserSupplied passes each
 * cause, which may be null, straight to its wrapped lambda.
 */
package kotlinx.coroutines

internal interface CancelHandler : NotCompleted {
    public operator fun invoke(cause: Throwable?)

    class UserSupplied(
        private val handler: (cause: Throwable?) -> Unit
    ) : CancelHandler {
        override fun invoke(cause: Throwable?) {
            handler.invoke(cause)
        }

        override fun toString(): String = "CancelHandler.UserSupplied[${handler::class.java.simpleName}@$hexAddress]"
    }
}
