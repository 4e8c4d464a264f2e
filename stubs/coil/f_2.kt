// Stand-in for R8's short name of Coil's ImageLoader interface.
package coil

interface f_2
