package app.tasks

class h_2(@JvmField val b: f_2)
