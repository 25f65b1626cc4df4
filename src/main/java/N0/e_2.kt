package N0

class e_2(@JvmField val a: Runnable)
