/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so (Android's only): an empty library, so that
   System.loadLibrary("msaoaidsec") succeeds on this JVM. */
