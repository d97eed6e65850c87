/*
 * Copies the readable content of an r_2 receiver into s. When the receiver is an n_2, it is pushed
 * to the channel through repeated J calls, and anything still remaining afterwards goes through S;
 * a failure releases the packet before rethrowing. Otherwise, until endOfInput, each pass takes a
 * writable buffer from a channel session or a pooled chunk, fills it from the receiver, and hands
 * the byte count to a_2.g.
 */
package app.channels

import app.tasks.p_2
import io.ktor.utils.io.l_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.y_2
import qi.n_2
import qi.r_2
import qi.u
import ri.b_2
import app.events.suggested.a_2

/**
 * The CRLF byte pair is encoded once at load time rather than on each use.
 */
internal val crlfBytes = "\r\n".encodeToByteArray()

public suspend fun r_2.copyTo(s: s_2) {
    when {
        // A packet is handed to the channel as a whole
        this is n_2 -> {
            val channel = s as l_2
            try {
                while (!endOfInput && channel.J(this) != 0) {
                }
            } catch (cause: Throwable) {
                release()
                throw cause
            }
            if (remaining > 0L) {
                channel.S(this)
            }
        }

        else -> {
            while (!endOfInput) {
                val dst = when {
                    s is y_2 -> {
                        // Start a write session on the channel and ask it for at least one byte
                        val session = (s as l_2).i
                        val current = session.b
                        session.b = current
                        session.c = current.G()
                        session.d = u(session.b.m().a).also { it.t0(session.c) }
                        session.e = session.b.m().b
                        session.a(1) ?: a_2.c0(session, 1)
                    }

                    else -> {
                        // Borrow a pooled chunk and prepare it for writing
                        val chunk = b_2.G.A()
                        chunk.x(chunk.z - chunk.y.d)
                        chunk.j()
                        chunk
                    }
                }

                // If no buffer was obtained, u.K is written into instead.
                val i = dst ?: u.K

                var rc = 0
                try {
                    val memory = i.x
                    val writePosition = i.y.c.toLong()
                    val limit = i.y.a.toLong()
                    // The length asked for is the free space, limit minus write position; for
                    // example, limit 4096 and position 96 allow at most 4000 bytes.
                    rc = p_2.L(this, memory, writePosition, limit - writePosition).toInt()
                    i.b(rc)
                } finally {
                    // This runs even when filling throws, so a_2.g is called for every buffer
                    // taken, with rc still 0 if L failed.
                    a_2.g(s, i, rc)
                }
            }
        }
    }
}
