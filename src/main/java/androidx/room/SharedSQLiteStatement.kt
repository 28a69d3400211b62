/*
 * Hands out one lazily compiled statement to one caller at a time. acquire claims the cached
 * statement by flipping an atomic flag from false to true, and while it is held every other
 * acquire compiles a fresh statement from createQuery. release clears the flag only when it is
 * given the cached instance itself.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.atomic.AtomicBoolean

public abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    private val lock = AtomicBoolean(false)
    private val stmt by lazy(g0_2(this, 0))

    public abstract fun createQuery(): String

    public open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    internal fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        return database.compileStatement(query)
    }

    public open fun acquire(): SupportSQLiteStatement {
        assertNotMainThread()
        return if (lock.compareAndSet(false, true)) {
            stmt as SupportSQLiteStatement
        } else createQuery()
            .let(database::compileStatement)
    }

    public open fun release(statement: SupportSQLiteStatement) {
        if (statement === stmt as SupportSQLiteStatement) {
            lock.set(false)
        }
    }
}
