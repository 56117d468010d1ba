/*
 * Copies each named Hive table into Parquet under a shared output directory, one subdirectory per
 * table.
 */
import org.apache.spark.sql.SparkSession

object HiveRead {
  def main(args: Array[String]) {
    val spark = SparkSession.builder.enableHiveSupport.getOrCreate()

    if (args.length == 0) {
      throw new IllegalArgumentException("Output path and Tables should be provided")
    } else if (args.length == 1) {
      throw new IllegalArgumentException("Table names are not provided")
    }
   
    val outPath = args(0)
    val tables = args.drop(1)

    for (t <- tables) {
      val tableDF = spark.sql("SELECT * FROM " + t)
      // Overwrite replaces an earlier export, so table sales with output path /out lands in
      // /out/sales.
      tableDF.write.mode("overwrite").parquet(outPath + "/" + t)
    }
  }
}
