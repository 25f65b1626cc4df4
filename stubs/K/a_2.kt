// Stand-in for the credentials API's exceptions.
package K

class a_2(message: String?) : Exception(message)

class c_2(message: String) : Exception(message)

class g_2 : Exception()
