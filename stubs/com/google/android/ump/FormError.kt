// Stand-in for the User Messaging Platform (not served by any registry here): a form error. The
// stand-in's forms never fail, so none is made here.
package com.google.android.ump

class FormError(val message: String)
