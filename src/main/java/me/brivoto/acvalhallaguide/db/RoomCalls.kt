package me.brivoto.acvalhallaguide.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

// Shorter forms of the Room calls the DAO makes over and over; each hands on to Room's member.

/** A pooled query for sql with argCount placeholders. */
fun RoomSQLiteQuery.Companion.acquireQuery(argCount: Int, sql: String): RoomSQLiteQuery = acquire(sql, argCount)

/** Reruns callable whenever one of tables changes, outside a transaction. */
fun <R> CoroutinesRoom.Companion.createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
    createFlow(db, false, tables, callable)

/** Runs a read once, outside a transaction, cancelled through signal. */
suspend fun <R> CoroutinesRoom.Companion.executeQuery(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
    execute(db, false, signal, callable)

/** Runs a write once, in a transaction. */
suspend fun <R> CoroutinesRoom.Companion.executeInTransaction(db: RoomDatabase, callable: Callable<R>): R =
    execute(db, true, callable)

/** Runs a compiled suspend block (a function of its Continuation) in one transaction. */
@Suppress("UNCHECKED_CAST")
suspend fun <R> RoomDatabase.withTransaction(block: (Continuation<R>) -> Any?): R =
    withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block(it as Continuation<R>) } as R }
