// Stand-in for the credentials API's callback and response.
package J

interface d_2 {
    fun onResult(response: m_2)

    fun f(error: Any?)
}

class m_2
