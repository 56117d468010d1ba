/*
 * Loads Parquet into Hive: the first argument is a base directory, and each later argument is a
 * table read from its same-named subdirectory.
 */
import org.apache.spark.sql.SparkSession

object HiveWrite {
  def main(args: Array[String]) {
    val spark = SparkSession.builder.enableHiveSupport.getOrCreate()

    if (args.length == 0) {
      throw new IllegalArgumentException("Input path and Tables should be provided")
    } else if (args.length == 1) {
      throw new IllegalArgumentException("Table names are not provided")
    }
   
    val inputPath = args(0)
    val tables = args.drop(1)

    // The typed pattern skips null table names
    for (t: String <- tables) {
      val tableDF = spark.read.parquet(inputPath + "/" + t)
      // Overwrite mode replaces any existing table of the same name.
      tableDF.write.mode("overwrite").saveAsTable(t)
    }
  }
}
