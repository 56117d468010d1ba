/*
 * Round-trip tests for HiveRead and HiveWrite in a local Hive-enabled Spark session: the tests
 * seed tables or Parquet files, run each main, then compare the two Long values that come back.
 */
import org.apache.spark.sql.SparkSession
import org.junit.Assert._
import org.junit.Test

class HiveTest {
  // Must be set before the builder runs, since the builder gives no master itself.
  System.setProperty("spark.master", "local")
  val spark = SparkSession.builder.enableHiveSupport.getOrCreate()
  import spark.implicits._
  val dir = "target/t"
  /**
   * Per-run seed, so stale output from an earlier run cannot satisfy the asserts.
   */
  val n = System.nanoTime

  @Test def read(): Unit = {
    for (t <- Seq("r1", "r2")) Seq(n, n + t.hashCode).toDF.write.mode("overwrite").saveAsTable(t)
    HiveRead.main(Array(dir, "r1", "r2"))
    for (t <- Seq("r1", "r2")) assertEquals(Set(n, n + t.hashCode), spark.read.parquet(s"$dir/$t").as[Long].collect.toSet)
  }

  @Test def write(): Unit = {
    for (t <- Seq("w1", "w2")) Seq(n, n + t.hashCode).toDF.write.mode("overwrite").parquet(s"$dir/$t")
    HiveWrite.main(Array(dir, "w1", "w2"))
    for (t <- Seq("w1", "w2")) assertEquals(Set(n, n + t.hashCode), spark.table(t).as[Long].collect.toSet)
  }

  @Test def refuse(): Unit =
    for (main <- Seq[Array[String] => Unit](HiveRead.main, HiveWrite.main); args <- Seq(Array[String](), Array(dir)))
      // fail() throws AssertionError, which escapes the catch, so each main must throw
      // IllegalArgumentException for zero arguments and for a directory alone.
      try { main(args); fail() } catch { case _: IllegalArgumentException => }
}
