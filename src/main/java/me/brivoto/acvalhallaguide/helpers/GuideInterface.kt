/*
 * Declares an empty interface with no members to implement.
 */
package me.brivoto.acvalhallaguide.helpers

interface GuideInterface
