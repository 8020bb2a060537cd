// Stand-in for the news feed server: serves one feed file as /news.xml over HTTP on this machine (JDK HttpServer).
package unnamed

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class NewsServer(feed: File, port: Int = 8080) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/news.xml") { exchange ->
            val body = feed.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    companion object {
        // Usage: NewsServer <feed file> [port]; serves until stopped.
        @JvmStatic
        fun main(args: Array<String>) {
            NewsServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 8080)
        }
    }
}
