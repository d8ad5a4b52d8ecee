package app.checklist.listeners

import androidx.recyclerview.widget.RecyclerView

// The listeners call this library member under its R8 name; it hands on to the real one.

fun RecyclerView.ViewHolder.b() = bindingAdapterPosition
