package app.channels2

import app.channels.ChannelWriter
import io.ktor.utils.io.u

/** Hands the channel of [input] to [consumer] and suspends until it is done with it. */
suspend fun readChannel(input: u, consumer: ChannelWriter) {
    // Suspends for as long as the consumer's write runs; exceptions from it reach the caller.
    consumer.write(input.x)
}
