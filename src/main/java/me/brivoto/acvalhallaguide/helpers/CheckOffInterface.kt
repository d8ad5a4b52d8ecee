/*
 * Declares an empty marker interface with no members to implement.
 */
package me.brivoto.acvalhallaguide.helpers

interface CheckOffInterface
