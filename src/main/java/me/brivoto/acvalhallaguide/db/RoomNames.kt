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

// The DAO code calls Room and SQLite members under their R8 names; each hands on to the real one.

fun RoomSQLiteQuery.Companion.i(argCount: Int, sql: String): RoomSQLiteQuery = acquire(sql, argCount)

fun <R> CoroutinesRoom.Companion.a(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
    createFlow(db, false, tables, callable)

suspend fun <R> CoroutinesRoom.Companion.b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
    execute(db, false, signal, callable)

suspend fun <R> CoroutinesRoom.Companion.c(db: RoomDatabase, callable: Callable<R>): R = execute(db, true, callable)

/** Runs a compiled suspend block (a function of its Continuation) in one transaction. */
@Suppress("UNCHECKED_CAST")
suspend fun <R> RoomDatabase.withTransaction(block: (Continuation<R>) -> Any?): R =
    withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { block(it as Continuation<R>) } as R }
