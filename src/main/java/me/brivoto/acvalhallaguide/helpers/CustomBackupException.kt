/*
 * Defines an exception type that carries only a message string.
 */
package me.brivoto.acvalhallaguide.helpers

class CustomBackupException(message: String) : Exception(message)
