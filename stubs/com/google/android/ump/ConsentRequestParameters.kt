// Stand-in for the User Messaging Platform (not served by any registry here): the parameters of a
// consent update, which carry nothing.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
